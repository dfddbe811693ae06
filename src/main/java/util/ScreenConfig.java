package util;

/**
 * Per-screen settings handed to BaseScreen; the screens use the defaults.
 */
public class ScreenConfig {
}
