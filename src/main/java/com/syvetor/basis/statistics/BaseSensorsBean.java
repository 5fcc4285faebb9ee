package com.syvetor.basis.statistics;

/**
 * Base of the beans whose fields are Sensors Analytics properties, each named by @AutoSensorsField.
 */
public abstract class BaseSensorsBean {
}
