/*
 * Exception for a failed decoder setup, carrying the cause and a message built from an error code
 * or a reason string, followed by the format.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.gms.internal.ads.zzart;

/**
 * The message embeds the code or reason plus the format. For example, code -5 gives "Decoder init
 * failed: [-5], ...".
 */
public final class DecoderInitException extends Exception {

    public DecoderInitException(zzart format, Throwable th, boolean z, int errorCode) {
        super("Decoder init failed: [" + errorCode + "], " + String.valueOf(format), th);
        String mimeType = format.sampleMimeType;
        Math.abs(errorCode);
    }

    /**
     * The reason string is inserted without brackets: reason "timeout" gives "Decoder init failed:
     * timeout, " followed by the format.
     */
    public DecoderInitException(zzart format, Throwable th, boolean z, String str) {
        super("Decoder init failed: " + str + ", " + String.valueOf(format), th);
        String mimeType = format.sampleMimeType;
        // The SDK check guards getDiagnosticInfo, since MediaCodec.CodecException exists only from
        // API 21.
        if (PlatformUtil.SDK_INT >= 21 && (th instanceof MediaCodec.CodecException)) {
            ((MediaCodec.CodecException) th).getDiagnosticInfo();
        }
    }

}
