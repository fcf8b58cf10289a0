package com.vu.au.helpers.db;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Root;

/**
 * Builds attribute expressions through the builders registered by attribute name.
 */
public class ExpressionFactory {

    /**
     * Names without an entry fall back to the root's own attribute.
     */
    protected final Map<String, ExpressionBuilder> expressionBuilders = new HashMap<String, ExpressionBuilder>();

    /*Without a registered builder the attribute is taken from the root and compared as a string.*/
    public Expression<String> buildExpression(Root root, String key) {
        ExpressionBuilder expressionBuilder = expressionBuilders.get(key);
        if (expressionBuilder != null) {
            return expressionBuilder.buildExpression(root, key);
        }
        // JPA throws IllegalArgumentException when the root has no attribute of this name.
        return root.get(key).as(String.class);
    }
}
