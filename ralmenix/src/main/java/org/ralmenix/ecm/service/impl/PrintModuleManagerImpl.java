/*
 * Implements the print-module manager by inheriting every read and write operation from
 * DefaultReadWriteManager, adding nothing.
 */
package org.ralmenix.ecm.service.impl;

import org.ralmenix.core.service.impl.DefaultReadWriteManager;
import org.ralmenix.ecm.model.dto.CorePrintModuleDto;
import org.ralmenix.ecm.model.entity.CorePrintModule;
import org.ralmenix.ecm.service.PrintModuleManager;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean so callers can inject PrintModuleManager.
 */
@Service
public class PrintModuleManagerImpl extends DefaultReadWriteManager<CorePrintModuleDto, CorePrintModule> implements PrintModuleManager {
}
