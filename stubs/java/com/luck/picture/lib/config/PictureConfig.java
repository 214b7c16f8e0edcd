// Stand-in for the PictureSelector picker library: the selection-mode and request-code constants its callers use.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One file at most, whatever maxSelectNum says. */
    public static final int SINGLE = 1;
    /** Up to maxSelectNum files. */
    public static final int MULTIPLE = 2;
    /** The request code the callers pass to forResult and match in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
