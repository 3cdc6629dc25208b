/*
 * Fallback configuration info panel that adds no tabs, showing only the property panel its base
 * builds.
 */
package com.obnetia.brisque.javaFE.configinfo;

import com.obnetia.brisque.common.output.data.config.ConfigInfoLogic;

public class DefaultConfigInfoComponent extends AbstarctConfigInfoComponent {

	public DefaultConfigInfoComponent(ConfigInfoLogic logic) {
		super(logic);
	}

	protected void initInfoTabs() {
	}

}
