package loading;

/** What a Loader does after a failed load: Loader.RETRY or Loader.DONT_RETRY, told apart by identity. */
public final class LoadErrorAction {
}
