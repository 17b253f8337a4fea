package pl.velvenix.slf4android;

import v1.b_2;

public class Slf4AndroidLogFileProvider extends b_2 {
    /**
     * The class only adds this constant; all behaviour comes from the superclass.
     */
    public static final int DEFAULT_MODE = 0;

}
