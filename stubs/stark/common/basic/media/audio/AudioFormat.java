// Stand-in for the stark common library: the audio formats audio can be extracted to.
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3, AAC, WAV, FLAC
}
