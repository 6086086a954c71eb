/*
 * Checks QrCodeUtil against an independent ZXing reader. createQrCode output must decode back to
 * its text, including a long link. overlayLogo must keep the size, put the logo in the middle and
 * leave the code readable. toRoundedBitmap must produce a square with transparent corners.
 */
package com.soltelio.shoppingguide.util.picload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrCodeUtilTest {

    @Test
    public void theQrCodeDecodesBackToItsText() throws Exception {
        String text = "http://share.shopguide.example/s?code=LIN8K2&t=商品";
        Bitmap qr = QrCodeUtil.createQrCode(text);
        assertNotNull(qr);
        // The top-left pixel is white because a margin surrounds the code.
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        assertEquals(text, decode(qr));
        // A link this long gives a code with less margin below it than the added quiet zone.
        String longLink = "http://share.shopguide.example/s?code=" + "x".repeat(250);
        assertEquals(longLink, decode(QrCodeUtil.createQrCode(longLink)));
    }

    @Test
    public void theLogoSitsInTheMiddleAndTheRoundedCopyIsAFifthLarger() throws Exception {
        Bitmap qr = QrCodeUtil.createQrCode("logo test");
        Bitmap logo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.BLUE);
        Bitmap withLogo = QrCodeUtil.overlayLogo(qr, logo);
        assertEquals(qr.getWidth(), withLogo.getWidth());
        assertEquals(Color.BLUE, withLogo.getPixel(withLogo.getWidth() / 2, withLogo.getHeight() / 2));
        // Even with the middle covered by the logo, the code must still decode.
        assertEquals("logo test", decode(withLogo));
        // With a null logo, the very same bitmap instance comes back.
        assertSame(qr, QrCodeUtil.overlayLogo(qr, null));

        Bitmap picture = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        Bitmap rounded = QrCodeUtil.toRoundedBitmap(picture);
        // The shorter side of 100x80 is 80, and a fifth larger is 80 × 1.2 = 96, so the result is
        // 96x96.
        assertEquals(96, rounded.getWidth());
        assertEquals(96, rounded.getHeight());
        assertEquals(Color.BLUE, rounded.getPixel(40, 40));
        // Alpha 0 at the corner shows it lies outside the rounded shape.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
    }

    /**
     * Copies the pixels row by row (stride = width), turns them into luminance, thresholds them
     * with HybridBinarizer and reads a QR code. If no code is found, ZXing throws and the test
     * fails.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
