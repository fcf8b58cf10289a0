/*
 * JPA entity for a key, whose optional many-to-one link to TrackType is stored in trackType_id.
 */
package com.vu.au.models.key;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class Keys {
    @Id
    private Integer id;

    @ManyToOne
    private TrackType trackType;

    public Integer getId() {
        return id;
    }

    public TrackType getTrackType() {
        return trackType;
    }
}
