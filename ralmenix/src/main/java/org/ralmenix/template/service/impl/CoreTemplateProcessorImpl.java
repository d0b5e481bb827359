/*
 * Turns a stored template into a subject and body by evaluating each as a Velocity template
 * against the caller's variables. The template is found by its code through a JPA criteria query.
 * The MapBuilder overload only builds its map and delegates to the Map overload. That overload
 * finds the template, wraps the variables in one VelocityContext shared by both evaluations, and
 * returns the results as a ProcessedTemplate.
 */
package org.ralmenix.template.service.impl;

import java.util.Collections;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import org.apache.velocity.VelocityContext;
import org.ralmenix.MapBuilder;
import org.ralmenix.core.service.VelocityService;
import org.ralmenix.template.domain.ProcessedTemplate;
import org.ralmenix.template.model.entity.CoreTemplate;
import org.ralmenix.template.model.entity.CoreTemplate_;
import org.ralmenix.template.service.CoreTemplateProcessor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CoreTemplateProcessorImpl implements CoreTemplateProcessor {

	private static final Logger LOG = LoggerFactory.getLogger(CoreTemplateProcessorImpl.class);

	@PersistenceContext
	private EntityManager entityManager;

	@Autowired
	private VelocityService velocityService;

	@Override
	public ProcessedTemplate processTemplate(final String code, final MapBuilder variablesMapBuilder) {
		return processTemplate(code, variablesMapBuilder.build());
	}

	@Override
	public ProcessedTemplate processTemplate(final String code, final Map<String, Object> variablesMap) {
		// Logs every variable value at info level, so whatever the caller passes ends up in the
		// log.
		LOG.info("Processing template {} with variables {}", code, variablesMap);
		final CoreTemplate template = findTemplateByCode(code);
		// A null variable map is replaced by an empty one, so the context can still be built.
		final VelocityContext context = new VelocityContext(variablesMap != null ? variablesMap : Collections.emptyMap());
		final String subject = velocityService.evaluate(context, template.getSubject());
		final String body = velocityService.evaluate(context, template.getBody());
		// The rendered texts are logged only at debug level.
		LOG.debug("Processed subject {}", subject);
		LOG.debug("Processed body {}", body);
		LOG.info("Template processed");
		return new ProcessedTemplate(subject, body);
	}

	private CoreTemplate findTemplateByCode(final String code) {
		final CriteriaBuilder criteriaBuilder = entityManager.getCriteriaBuilder();
		final CriteriaQuery<CoreTemplate> query = criteriaBuilder.createQuery(CoreTemplate.class);
		final Root<CoreTemplate> root = query.from(CoreTemplate.class);
		query.where(criteriaBuilder.equal(root.get(CoreTemplate_.code), code));
		// getSingleResult throws NoResultException when no template has this code and
		// NonUniqueResultException when several do, so a bad code fails here instead of returning
		// null.
		return entityManager.createQuery(query).getSingleResult();
	}

}
