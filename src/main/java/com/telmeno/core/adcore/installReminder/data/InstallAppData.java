package com.telmeno.core.adcore.installReminder.data;

/**
 * An app that the install reminder offers to install, kept by package name (unnamed.InstallAppCache).
 */
public class InstallAppData {
}
