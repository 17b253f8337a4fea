/*
 * Reuses the AndroidX FileProvider unchanged, adding only a DEFAULT_MODE constant of zero.
 */
package pl.velvenix.slf4android;

import androidx.core.content.FileProvider;

public class Slf4AndroidLogFileProvider extends FileProvider {
    public static final int DEFAULT_MODE = 0;

}
