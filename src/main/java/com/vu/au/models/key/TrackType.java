/*
 * JPA entity for a track type with an id and a name that may repeat.
 */
package com.vu.au.models.key;

import javax.persistence.Entity;
import javax.persistence.Id;

@Entity
public class TrackType {
    @Id
    private Integer id;

    private String trackTypeName;

    public Integer getId() {
        return id;
    }

    public String getTrackTypeName() {
        return trackTypeName;
    }
}
