/*
 * Exposes stored email notification records read-only over REST under /api/core/notifications and
 * hands each request straight to CoreEmailRecordManager. A GET with a numeric id returns one
 * record. A POST to /filter takes a filter body and returns the wrapped list the manager builds.
 */
package org.ralmenix.email.web.controller.rest;

import javax.validation.Valid;

import org.ralmenix.core.model.domain.ExtendedArrayList;
import org.ralmenix.core.model.dto.EmptyFilterDto;
import org.ralmenix.email.model.dto.CoreEmailRecordDto;
import org.ralmenix.email.service.CoreEmailRecordManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/core/notifications")
public class CoreEmailRecordController {

	@Autowired
	private CoreEmailRecordManager manager;

	@RequestMapping(method = RequestMethod.GET, value = "/{id}")
	public CoreEmailRecordDto find(@PathVariable("id") final Long id) {
		return manager.find(id);
	}

	@RequestMapping(method = RequestMethod.POST, value = "/filter")
	public ExtendedArrayList<CoreEmailRecordDto> getAllWrapped(
			@Valid @RequestBody final EmptyFilterDto filter) {
		return manager.getAllWrapped(filter);
	}

}
