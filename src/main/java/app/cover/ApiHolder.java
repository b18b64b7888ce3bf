package app.cover;

import app.base.AppServiceProvider;
import ng.j;

/**
 * Holds the api value built from AppServiceProvider with argument 13.
 */
public abstract class ApiHolder {
    public static final j api = new j(new AppServiceProvider(13));
}
