/*
 * Runs as an Activiti service task that turns the running process's variables into a stored email
 * record. Recipients come from the persons, roles and organization expressions, evaluated with
 * Spring's bean expression machinery against the process variables. Subject and body are rendered
 * as Velocity templates over all application beans plus those variables. The filled
 * CoreEmailRecordDto then goes to CoreEmailRecordManager.create.
 */
package org.ralmenix.workflow.service.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.activiti.engine.delegate.DelegateExecution;
import org.activiti.engine.impl.el.FixedValue;
import org.apache.commons.lang.StringUtils;
import org.apache.velocity.VelocityContext;
import org.ralmenix.core.service.VelocityService;
import org.ralmenix.email.model.dto.CoreEmailRecordDto;
import org.ralmenix.email.service.CoreEmailRecipientsFactory;
import org.ralmenix.email.service.CoreEmailRecordManager;
import org.ralmenix.uam.model.entity.CorePerson;
import org.ralmenix.workflow.domain.CustomBeanExpressionResolver;
import org.ralmenix.workflow.domain.MappedBeanExpressionContext;
import org.ralmenix.workflow.service.WorkflowNotificationDelegate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.BeanExpressionContext;
import org.springframework.beans.factory.config.BeanExpressionResolver;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

/**
 * Prototype scope gives each lookup of this bean its own instance, so FixedValue fields set on one
 * instance are not shared with another.
 */
@Service
@Scope(ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class WorkflowNotificationDelegateImpl implements WorkflowNotificationDelegate {

	private static final transient Logger LOGGER = LoggerFactory.getLogger(WorkflowNotificationDelegateImpl.class);

	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	private CoreEmailRecipientsFactory emailRecipientsFactory;
	@Autowired
	private CoreEmailRecordManager emailRecordManager;
	@Autowired
	private ConfigurableBeanFactory configurableBeanFactory;
	@Autowired
	private VelocityService velocityService;

	private FixedValue important;
	private FixedValue persons;
	private FixedValue roles;
	private FixedValue organization;
	private FixedValue subject;
	private FixedValue body;

	@Override
	public void execute(final DelegateExecution execution) throws Exception {
		final CoreEmailRecordDto dto = new CoreEmailRecordDto();
		dto.setRecipients(prepareRecipients(execution.getVariables()));
		final Map<String, Object> templateVariables = prepareTemplateVariables(execution.getVariables());
		// subject, body and important are dereferenced without null checks, so all three must be
		// configured or execute throws before anything is saved.
		dto.setSubject(processTemplate(subject.getExpressionText(), templateVariables));
		dto.setMessage(processTemplate(body.getExpressionText(), templateVariables));
		dto.setModule("TEST");
		// Boolean.parseBoolean gives true only for the text "true" in any letter case; "yes", "1"
		// or null text give false.
		dto.setImportant(Boolean.parseBoolean(important.getExpressionText()));
		emailRecordManager.create(dto);
	}

	/**
	 * Person recipients come first, then role-in-organization ones, joined with ", ": [p1] and
	 * [p2] give "p1, p2". With neither configured the result is the empty string. Duplicates
	 * across the two lists are kept.
	 */
	private String prepareRecipients(final Map<String, Object> variables) {
		final BeanExpressionContext context = new MappedBeanExpressionContext(configurableBeanFactory, variables);
		final BeanExpressionResolver resolver = new CustomBeanExpressionResolver(variables);
		final List<String> recipients = new ArrayList<>();
		recipients.addAll(processPersonRecipients(context, resolver));
		recipients.addAll(processRoleInOrganizationRecipients(context, resolver));
		return StringUtils.join(recipients, ", ");
	}

	private List<String> processPersonRecipients(final BeanExpressionContext context, final BeanExpressionResolver resolver) {
		// Only null or zero-length text skips evaluation; whitespace-only text is still evaluated.
		if (persons != null && persons.getExpressionText() != null && !persons.getExpressionText().isEmpty()) {
			final List<CorePerson> personRecipients = evaluateMultipleExpression(context, resolver, persons.getExpressionText(), CorePerson.class);
			return emailRecipientsFactory.getEmailsUsingPersons(personRecipients);
		}
		return Collections.emptyList();
	}

	private List<String> processRoleInOrganizationRecipients(final BeanExpressionContext context, final BeanExpressionResolver resolver) {
		if (roles != null && roles.getExpressionText() != null && !roles.getExpressionText().isEmpty()) {
			final List<String> roleNames = evaluateMultipleExpression(context, resolver, roles.getExpressionText(), String.class);
			// The organization is optional: when it is unset, or its expression does not yield a
			// String, a null code is passed to the recipients factory.
			final String organizationCode = organization != null ?
					evaluateSingleExpression(context, resolver, organization.getExpressionText(), String.class) : null;
			return emailRecipientsFactory.getEmailsUsingRoleInOrganization(roleNames, organizationCode);
		}
		return Collections.emptyList();
	}

	private Map<String, Object> prepareTemplateVariables(final Map<String, Object> processVariables) {
		final Map<String, Object> templateVariables = new HashMap<>();
		// Every application bean is exposed to the templates under its bean name. Process
		// variables are added afterwards, so a process variable with a bean's name replaces that
		// bean.
		templateVariables.putAll(applicationContext.getBeansOfType(Object.class));
		if (processVariables != null) {
			templateVariables.putAll(processVariables);
		}
		return templateVariables;
	}

	private String processTemplate(final String template, final Map<String, Object> variables) {
		return velocityService.evaluate(new VelocityContext(variables), template);
	}

	private <C> C evaluateSingleExpression(
			final BeanExpressionContext context,
			final BeanExpressionResolver resolver,
			final String expression,
			final Class<C> expectedType) {
		// resolveEmbeddedValue first replaces property placeholders in the text; the resolver then
		// evaluates the result against the process-variable context.
		final Object evaluation = resolver.evaluate(configurableBeanFactory.resolveEmbeddedValue(expression), context);
		if (expectedType.isInstance(evaluation)) {
			//noinspection unchecked
			return (C) evaluation;
		} else {
			// Also reached when the expression evaluates to null, since isInstance(null) is false.
			LOGGER.error("Illegal value [{}], expected [{}]", evaluation, expectedType);
			return null;
		}
	}

	private <C> List<C> evaluateMultipleExpression(
			final BeanExpressionContext context,
			final BeanExpressionResolver resolver,
			final String expression,
			final Class<C> expectedType) {
		// A single value of the expected type becomes a one-element list; a collection keeps its
		// matching elements in order.
		final Object evaluation = resolver.evaluate(configurableBeanFactory.resolveEmbeddedValue(expression), context);
		if (expectedType.isInstance(evaluation)) {
			//noinspection unchecked
			return Collections.singletonList((C) evaluation);
		} else if (evaluation instanceof Collection) {
			final List<C> result = new ArrayList<>();
			for (final Object element : (Collection<Object>) evaluation) {
				if (expectedType.isInstance(element)) {
					//noinspection unchecked
					result.add((C) element);
				} else if (element != null) {
					LOGGER.error("Illegal value [{}], expected [{}]", element, expectedType);
				}
			}
			return result;
		} else {
			// Covers a null result and any non-collection value of the wrong type alike.
			LOGGER.error("Expression [{}] evaluated as empty", expression);
			return Collections.emptyList();
		}
	}

	/**
	 * Plain accessors for the configured values, which execute and the recipient helpers read
	 * directly.
	 */
	@Override
	public FixedValue getImportant() {
		return important;
	}

	@Override
	public void setImportant(final FixedValue important) {
		this.important = important;
	}

	@Override
	public FixedValue getPersons() {
		return persons;
	}

	@Override
	public void setPersons(final FixedValue persons) {
		this.persons = persons;
	}

	@Override
	public FixedValue getRoles() {
		return roles;
	}

	@Override
	public void setRoles(final FixedValue roles) {
		this.roles = roles;
	}

	@Override
	public FixedValue getOrganization() {
		return organization;
	}

	@Override
	public void setOrganization(final FixedValue organization) {
		this.organization = organization;
	}

	@Override
	public FixedValue getSubject() {
		return subject;
	}

	@Override
	public void setSubject(final FixedValue subject) {
		this.subject = subject;
	}

	@Override
	public FixedValue getBody() {
		return body;
	}

	@Override
	public void setBody(final FixedValue body) {
		this.body = body;
	}
}
