package audio;

/**
 * The chain step that skips silence.
 */
public final class SilenceProcessor implements AudioProcessor {
}
