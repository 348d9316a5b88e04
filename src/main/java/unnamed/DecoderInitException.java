package unnamed;

import android.media.MediaCodec;

import com.google.android.gms.internal.ads.zzart;

/**
 * The message embeds the code or reason plus the format. For example, i = -5 gives "Decoder init
 * failed: [-5], ...".
 */
public final class DecoderInitException extends Exception {

    public DecoderInitException(zzart format, Throwable th, boolean z, int i) {
        super("Decoder init failed: [" + i + "], " + String.valueOf(format), th);
        String str = format.t;
        Math.abs(i);
    }

    public DecoderInitException(zzart format, Throwable th, boolean z, String str) {
        super("Decoder init failed: " + str + ", " + String.valueOf(format), th);
        String str2 = format.t;
        // MediaCodec.CodecException exists only from API 21.
        if (PlatformUtil.SDK_INT >= 21 && (th instanceof MediaCodec.CodecException)) {
            ((MediaCodec.CodecException) th).getDiagnosticInfo();
        }
    }

}
