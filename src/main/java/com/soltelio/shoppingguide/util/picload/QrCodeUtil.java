/*
 * Builds QR code bitmaps with ZXing and post-processes bitmaps with Android Canvas drawing.
 * createQrCode encodes text at a fixed 400x300 request size, crops the matrix to its drawn area,
 * adds an 18-cell border through addQuietZone, and renders it with BarcodeEncoder. overlayLogo and
 * toRoundedBitmap are separate steps that a caller can apply to a bitmap, such as the result. The
 * static fields hold the settings shared by every call.
 */
package com.soltelio.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;

import java.util.Hashtable;

public class QrCodeUtil {

    //二维码宽度
    private static int qrWidth = 400;

    //二维码高度
    private static int qrHeight = 300;

    // 二维码中成像部分的颜色
    private static int qrForeColor = 0xFF000000;

    // 二维码中非成像部分的颜色
    private static int qrBackColor = 0xFFFFFFFF;

    // 容错级别
    private static ErrorCorrectionLevel errorLevel = ErrorCorrectionLevel.H;

    // 生成原始二维码
    public static Bitmap createQrCode(String content) {

        MultiFormatWriter writer = new MultiFormatWriter();

        // Hints ask for UTF-8 text and error-correction level H, the most damage-tolerant level,
        // which leaves room for a logo drawn over the center later.
        Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();

        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);

        Bitmap encodeBitmap = null;

        // Any exception during encoding or rendering is only printed, and the method returns null.
        try {

            // 生成二维码矩阵信息
            com.google.zxing.common.BitMatrix martix = writer.encode(content, com.google.zxing.BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
            // The encoded matrix can carry blank padding; addQuietZone crops to the drawn area and
            // adds a fixed border, so the bitmap's size follows the code's extent rather than
            // being exactly 400x300.
            martix = addQuietZone(martix, 18);
            // 生成二维码图片
            com.journeyapps.barcodescanner.BarcodeEncoder encoder = new com.journeyapps.barcodescanner.BarcodeEncoder();
            encodeBitmap = encoder.createBitmap(martix);

        } catch (WriterException e) {
            e.printStackTrace();
            encodeBitmap = null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encodeBitmap;
    }

    // 二维码矩阵设置白边函数
    public static com.google.zxing.common.BitMatrix addQuietZone(com.google.zxing.common.BitMatrix source, int quietSize) {

        // 矩阵信息
        int[] borders = source.getEnclosingRectangle();

        // 根据边框确定新的边框
        int newWidth = borders[2] + quietSize;
        // getEnclosingRectangle gives left, top, width and height of the set cells; with quietSize
        // 18 a 290-cell-wide code becomes 308 wide, and the copy at offset 9 leaves 9 blank cells
        // on each side. An odd quietSize puts the extra cell on the right and bottom.
        int newHeight = borders[3] + quietSize;

        // 新建扩展后的矩阵
        com.google.zxing.common.BitMatrix newMartix = new com.google.zxing.common.BitMatrix(newWidth, newHeight);
        newMartix.clear();

        // 遍历旧矩阵拷贝到新矩阵
        for (int x = 0; x < borders[2]; x++) {
            for (int y = 0; y < borders[3]; y++) {
                // Reads relative to the rectangle's top-left corner, so any blank padding from the
                // writer is dropped.
                if (source.get(borders[0] + x, borders[1] + y)) {
                    newMartix.set(quietSize / 2 + x, quietSize / 2 + y);
                }
            }
        }
        return newMartix;
    }

    // 根据原始二维码生成带logo的二维码
    public static Bitmap overlayLogo(Bitmap bitmap, Bitmap logoBitmap) {

        // A missing code gives null, and a missing logo returns the input bitmap itself rather
        // than a copy.
        if (bitmap == null) {
            return null;
        }

        if (logoBitmap == null) {
            return bitmap;
        }

        // 二维码的宽度
        int codeWidth = bitmap.getWidth();
        // 二维码的高度
        int codeHeight = bitmap.getHeight();

        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        // logo 缩放到二维码宽度的 1/4
        float ratio = codeWidth * 1.0f / 4.0f / logoWidth;

        // The result is a new ARGB_8888 bitmap and the input is left unchanged; an exception while
        // drawing returns null.
        Bitmap overlayBitmap = Bitmap.createBitmap(codeWidth, codeHeight, Bitmap.Config.ARGB_8888);

        try {
            // 创建画布
            Canvas canvas = new Canvas(overlayBitmap);
            // 绘制原始二维码
            canvas.drawBitmap(bitmap, 0, 0, null);
            // Scaling about the center keeps the logo centered, since it is drawn centered in
            // unscaled coordinates, and both sides shrink by ratio, so its width becomes a quarter
            // of the code width with its aspect kept. Example: a 308-wide code and a 100-wide logo
            // give a ratio of 0.77 and a logo 77 pixels wide.
            canvas.scale(ratio, ratio, codeWidth / 2, codeHeight / 2);

            // 绘制logo
            canvas.drawBitmap(logoBitmap, (codeWidth - logoWidth) / 2, (codeHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            e.getStackTrace();
            overlayBitmap = null;
        }
        return overlayBitmap;
    }
    /**
     * Draws the bitmap on a square canvas 20% larger than its shorter side and keeps only a
     * rounded rectangle with 10-pixel corner radii; a 300x300 input gives radius 300, addRadius 60
     * and a 360x360 output with the image at (30, 30).
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmapOriginal) {
        int bitmapOriginalWidth=bitmapOriginal.getWidth();
        int bitmapOriginalHeight=bitmapOriginal.getHeight();
        int radius;
        if(bitmapOriginalWidth<bitmapOriginalHeight){
            radius=bitmapOriginalWidth;
        }else {
            radius=bitmapOriginalHeight;
        }
        double addRadius=radius*0.2;
        // The compound assignment truncates the double sum back to int.
        radius+= addRadius;
        Bitmap output = Bitmap.createBitmap(radius,radius,Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.WHITE);
        canvas.drawBitmap(bitmapOriginal,(int)addRadius/2,(int)addRadius/2,paint);

        // DST_ATOP keeps the image wherever it lies inside the rectangle, fills the
        // still-transparent margin with the white paint, and leaves everything outside the rounded
        // corners transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        RectF oval=new RectF(0, 0, radius,radius);
        canvas.drawRoundRect(oval,10,10,paint);
        return output;
    }

}
