package audio;

/**
 * The audio output a stream callback holder serves.
 */
public class AudioOutput {
}
