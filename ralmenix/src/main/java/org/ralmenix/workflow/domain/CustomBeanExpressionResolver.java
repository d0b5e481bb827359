/*
 * Evaluates Spring SpEL bean expressions with a fixed map of variables registered in the
 * evaluation context.
 */
package org.ralmenix.workflow.domain;

import java.util.Map;

import org.springframework.context.expression.StandardBeanExpressionResolver;
import org.springframework.expression.spel.support.StandardEvaluationContext;

/**
 * Spring's #{...} expression resolver that also offers the process variables as #name.
 */
public class CustomBeanExpressionResolver extends StandardBeanExpressionResolver {

    private final Map<String, Object> variables;

    public CustomBeanExpressionResolver(Map<String, Object> variables) {
        this.variables = variables;
    }

    @Override
    protected void customizeEvaluationContext(StandardEvaluationContext evalContext) {
        // The base class calls this when it builds an evaluation context, so each map entry
        // becomes a SpEL variable, e.g. key amount is read as #amount.
        evalContext.setVariables(variables);
    }
}
