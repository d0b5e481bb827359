package org.ralmenix.workflow.domain;

import java.util.Map;

import org.springframework.beans.factory.config.BeanExpressionContext;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;

/**
 * Expression context that resolves a name to the process variable of that name first, then to a bean.
 */
public class MappedBeanExpressionContext extends BeanExpressionContext {

    private final Map<String, Object> variables;

    public MappedBeanExpressionContext(ConfigurableBeanFactory beanFactory, Map<String, Object> variables) {
        super(beanFactory, null);
        this.variables = variables;
    }

    @Override
    public boolean containsObject(String key) {
        return variables.containsKey(key) || super.containsObject(key);
    }

    @Override
    public Object getObject(String key) {
        return variables.containsKey(key) ? variables.get(key) : super.getObject(key);
    }
}
