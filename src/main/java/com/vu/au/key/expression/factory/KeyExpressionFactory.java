package com.vu.au.key.expression.factory;

import com.vu.au.helpers.db.ExpressionBuilder;
import com.vu.au.helpers.db.ExpressionFactory;

import javax.persistence.criteria.Expression;
import javax.persistence.criteria.Root;

/**
 * Used to build criteria query objects through the ExpressionBuilder interface
 */
public class KeyExpressionFactory extends ExpressionFactory{

    public KeyExpressionFactory() {
        /* Resolve trackTypeName through the trackType join*/
        expressionBuilders.put("trackTypeName", new ExpressionBuilder(){
            public Expression<String> buildExpression(Root root, String key){
                // Inner join, so keys with no trackType are dropped from any query filtering on
                // trackTypeName.
                return root.join("trackType").get("trackTypeName").as(String.class);
            }
        });
    }
}
