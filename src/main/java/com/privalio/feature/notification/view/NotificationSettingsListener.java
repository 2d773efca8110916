/*
 * One callback carries both the row's type code and its new checked state, so a single listener
 * serves every row.
 */
package com.privalio.feature.notification.view;

/**
 * Told when the user flips one setting row. The type is the row's position in the settings list:
 * 1 moving, 2 motion, 3 speed; any other value stands for the low-battery flag.
 */
public interface NotificationSettingsListener {

    void onSettingChanged(int type, boolean isEnabled);
}
