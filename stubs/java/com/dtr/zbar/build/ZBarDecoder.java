package com.dtr.zbar.build;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

/**
 * Stand-in for the ZBar decoder (com.dtr.zbar.build): reads a QR code or barcode from the luminance
 * plane of a YUV frame with ZXing, and gives its text, or null when none is found.
 */
public class ZBarDecoder {

    public String decodeRaw(byte[] data, int width, int height) {
        return decodeCrop(data, width, height, 0, 0, width, height);
    }

    public String decodeCrop(byte[] data, int width, int height, int x, int y, int cropWidth, int cropHeight) {
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, x, y,
                    cropWidth, cropHeight, false);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (NotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
