package org.ralmenix.template.service;

import java.util.Map;

import org.ralmenix.MapBuilder;
import org.ralmenix.template.domain.ProcessedTemplate;

public interface CoreTemplateProcessor {

	/**
	 * Find notification template by code and replace variables using Velocity.
	 *
	 * @param code notification template code to process
	 * @param variablesMapBuilder replace variables
	 * @return notification template with processed variables
	 */
	ProcessedTemplate processTemplate(String code, MapBuilder variablesMapBuilder);

	/**
	 * Find notification template by code and replace variables using Velocity.
	 *
	 * @param code notification template code to process
	 * @param variablesMap replace variables
	 * @return notification template with processed variables
	 */
	ProcessedTemplate processTemplate(String code, Map<String, Object> variablesMap);
}
