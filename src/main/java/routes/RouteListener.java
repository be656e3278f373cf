package routes;

import okhttp3.Route;

/** Told when a route that failed before has worked again, so it is no longer avoided. */
public interface RouteListener {
    void removeRoute(Route route);
}
