package www.urban.al;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
