// Stand-in for an internal of the Google Mobile Ads SDK's media player: a media format, whose
// sample MIME type unnamed.DecoderInitException reads.
package com.google.android.gms.internal.ads;

public final class zzart {
    public String sampleMimeType;
}
