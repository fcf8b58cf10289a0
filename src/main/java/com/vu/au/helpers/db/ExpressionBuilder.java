package com.vu.au.helpers.db;

import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Root;

/**
 * Builds the expression of one attribute from a query root.
 */
public interface ExpressionBuilder {

    /**
     * key is the attribute name the builder was registered under.
     */
    Expression<String> buildExpression(Root root, String key);
}
