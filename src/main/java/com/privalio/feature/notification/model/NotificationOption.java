/*
 * Models a row of the settings list as a tagged value: two booleans pick the kind of row, and one
 * text field serves as either header or footer text depending on them. The constructor is private,
 * so the Companion factories are the only way to build one. Each factory sets one combination, so
 * regularView and footerView are never both true. Readers check isRegularView and isFooterView to
 * pick a layout, then call the matching accessor, which returns null for any other kind.
 */
package com.privalio.feature.notification.model;

/**
 * One row of the notification settings list: a sub header, a setting row or the footer. Built
 * through the Companion factories; a row that is neither regular nor footer is a sub header.
 */
public final class NotificationOption {
    public static final Companion Companion = new Companion();

    private final boolean regularView;
    private final boolean footerView;
    private final String text;
    private final NotificationSettingsOption settingOption;

    /**
     * Private so the flags stay limited to the three combinations the Companion builds; text is
     * null for a setting row, and settingOption is null for the others.
     */
    private NotificationOption(boolean regularView, boolean footerView, String text, NotificationSettingsOption settingOption) {
        this.regularView = regularView;
        this.footerView = footerView;
        this.text = text;
        this.settingOption = settingOption;
    }

    public final boolean isRegularView() {
        return this.regularView;
    }

    public final boolean isFooterView() {
        return this.footerView;
    }

    /**
     * The setting shown by a regular row; null for headers and the footer.
     */
    public final NotificationSettingsOption settingNotificationModel() {
        return this.regularView ? this.settingOption : null;
    }

    /**
     * The text of a sub header; null for other rows.
     */
    public final String headerText() {
        return !this.regularView && !this.footerView ? this.text : null;
    }

    /**
     * The text of the footer; null for other rows.
     */
    public final String footerText() {
        return this.footerView ? this.text : null;
    }

    public static final class Companion {
        private Companion() {
        }

        public final NotificationOption subHeader(String title) {
            return new NotificationOption(false, false, title, null);
        }

        public final NotificationOption settingItem(NotificationSettingsOption option) {
            return new NotificationOption(true, false, null, option);
        }

        public final NotificationOption footer(String text) {
            return new NotificationOption(false, true, text, null);
        }
    }
}
