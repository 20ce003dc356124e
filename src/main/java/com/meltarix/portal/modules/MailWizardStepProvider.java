package com.meltarix.portal.modules;

/**
 * Source of the mail module's screens for the wizard after login; the mail module adds none yet.
 */
public class MailWizardStepProvider {
}
