/*
 * Declares the read-write manager contract for print modules, pairing CorePrintModuleDto with the
 * persisted CorePrintModule entity.
 */
package org.ralmenix.ecm.service;

import org.ralmenix.core.service.ReadWriteManager;
import org.ralmenix.ecm.model.dto.CorePrintModuleDto;
import org.ralmenix.ecm.model.entity.CorePrintModule;

public interface PrintModuleManager extends ReadWriteManager<CorePrintModuleDto, CorePrintModule> {
}
