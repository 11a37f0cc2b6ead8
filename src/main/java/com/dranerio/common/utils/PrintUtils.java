/*
 * Sends print jobs to a device in two ways: as sequences of NFC frames over an IsoDep connection,
 * or as ESC/POS commands through a CXComm link. The NFC methods share one pattern: a template
 * header frame, then one header frame and one data frame for each text line, and, in setData and
 * printAdd, a closing execute frame. Each frame is its own blocking transceive, so the order of
 * calls is the order the device receives them. The ESC/POS path prints two text lines, then draws
 * the remaining fields and a QR code into one bitmap with the Bitmap helpers at the end and prints
 * that image.
 */
package com.dranerio.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.nfc.tech.IsoDep;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.yzq.zxinglibrary.encode.CodeCreator;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import site.cyrero.lib.CXComm;
import site.cyrero.lib.escpos.CXEscpos;

/**
 * Static helpers only, with no fields, so calls share no state; each method gets the connection or
 * bitmap it works on as an argument.
 */
public class PrintUtils {




    /**
     * 模板数据
     */
    public static void setData(IsoDep techList, String no, String merchName, String cashierName, String taskNo, String mchPrice, String time  ,String responseTime) throws IOException {
        // Separator byte written after every line's text; setData sends a 14-byte template header,
        // six header/data line pairs (no, merchName, cashierName, taskNo, mchPrice, responseTime),
        // then the execute frame.
        byte flag = 0x00;
        //模板头
        byte templateLen = int2BytesArray(14)[0];
        // int2BytesArray returns little-endian bytes, so index 0 is the low byte of the length,
        // here 14, which matches the 14 bytes the buffer reserves after the prefix.
        byte[] templateNumber = setDataNumber(templateLen);
        ByteBuffer addTemplate = ByteBuffer.allocate(templateNumber.length + 14);
        addTemplate.put(templateNumber);
        addTemplate.put(new byte[] {});
        techList.transceive(addTemplate.array());

        //line1 头
        byte headLen = int2BytesArray(11)[0];
        byte[] headNumber = setDataNumber(headLen);
        ByteBuffer setDataHead = ByteBuffer.allocate(headNumber.length + 11);
        setDataHead.put(headNumber);
        setDataHead.put(new byte[] {});
        // Only the reply to the first line header is logged as hex; the replies to the other
        // header frames are discarded.
        Log.e("setDataTop1", byte2hex(techList.transceive(setDataHead.array())));

        //line1 数据
        byte[] noBytes = no.getBytes(Charset.forName(""));
        // The length byte counts the text bytes plus the separator: text that encodes to 5 bytes
        // gives 6. Only the low byte is kept, so 300 bytes of text would give 0x2D.
        byte b = int2BytesArray(noBytes.length + 1)[0]; //多加1为了加分割符
        byte[] dataNumber = setDataNumber(b);
        // Sized exactly as prefix + text + 1, so the final put of the separator fills the last
        // slot.
        ByteBuffer setData = ByteBuffer.allocate(noBytes.length + 1 + dataNumber.length);
        setData.put(dataNumber);
        setData.put(noBytes);
        setData.put(flag);
        // transceive blocks until the tag answers and throws IOException if the connection is
        // lost, which aborts the rest of the sequence and leaves the device partway through the
        // job.
        byte[] transceiveNo = techList.transceive(setData.array());
        Log.e("setDataName", byte2hex(transceiveNo));

        //line2 头
        byte headLen1 = int2BytesArray(11)[0];
        // Every line header is built the same way with length 11; a header must come right before
        // its data frame, because the frames carry no line index.
        byte[] headNumber1 = setDataNumber(headLen1);
        ByteBuffer setDataHead1 = ByteBuffer.allocate(headNumber1.length + 11);
        setDataHead1.put(headNumber1);
        setDataHead1.put(new byte[] {});
        techList.transceive(setDataHead1.array());

        //line2 数据
        byte[] merchNameBytes = merchName.getBytes(Charset.forName(""));
        byte sa = int2BytesArray(merchNameBytes.length + 1)[0];
        byte[] numberBytesh = setDataNumber(sa);
        ByteBuffer dataBytesh = ByteBuffer.allocate(merchNameBytes.length + 1 + numberBytesh.length);
        dataBytesh.put(numberBytesh);
        dataBytesh.put(merchNameBytes);
        dataBytesh.put(flag);
        techList.transceive(dataBytesh.array());

        //line3 头
        byte headLen2 = int2BytesArray(11)[0];
        byte[] headNumber2 = setDataNumber(headLen2);
        ByteBuffer taskDataHead = ByteBuffer.allocate(headNumber2.length + 11);
        taskDataHead.put(headNumber2);
        taskDataHead.put(new byte[] {});
        techList.transceive(taskDataHead.array());

        //line3 数据
        byte[] cashierNameBytes = cashierName.getBytes(Charset.forName(""));
        byte cashierLen = int2BytesArray(cashierNameBytes.length + 1)[0];
        byte[] cashierNumber = setDataNumber(cashierLen);
        ByteBuffer setdataCashierBody = ByteBuffer.allocate(cashierNameBytes.length + 1 + cashierNumber.length);
        setdataCashierBody.put(cashierNumber);
        setdataCashierBody.put(cashierNameBytes);
        setdataCashierBody.put(flag);
        techList.transceive(setdataCashierBody.array());
        Log.e("setDataPrice33", byte2hex(setDataHead1.array()));

        //line4 头
        byte headLen3 = int2BytesArray(11)[0];
        byte[] headNumber3 = setDataNumber(headLen3);
        ByteBuffer numberBytesHandle = ByteBuffer.allocate(headNumber3.length + 11);
        numberBytesHandle.put(headNumber3);
        numberBytesHandle.put(new byte[] {});
        techList.transceive(numberBytesHandle.array());

        //line4 数据
        byte[] taskDataBytes = taskNo.getBytes(Charset.forName(""));
        byte taskLen = int2BytesArray(taskDataBytes.length + 1)[0];
        byte[] taskDataNumber = setDataNumber(taskLen);
        ByteBuffer setdataTaskBody = ByteBuffer.allocate(taskDataBytes.length + 1 + taskDataNumber.length);
        setdataTaskBody.put(taskDataNumber);
        setdataTaskBody.put(taskDataBytes);
        setdataTaskBody.put(flag);
        techList.transceive(setdataTaskBody.array());

        //line5 头
        byte headLen4 = int2BytesArray(11)[0];
        byte[] headNumber4 = setDataNumber(headLen4);
        ByteBuffer numberBytesHandleM = ByteBuffer.allocate(headNumber4.length + 11);
        numberBytesHandleM.put(headNumber4);
        numberBytesHandleM.put(new byte[] {});
        techList.transceive(numberBytesHandleM.array());

        //line5 金额
        byte[] priceBytes = mchPrice.getBytes(Charset.forName(""));
        // The price is sent as the characters of the string as given; no numeric formatting
        // happens here, so the caller decides decimals and symbols.
        byte priceLen = int2BytesArray(priceBytes.length + 1)[0];
        byte[] priceNumber = setDataNumber(priceLen);
        ByteBuffer numberBytesHandleN = ByteBuffer.allocate(priceBytes.length + 1 + priceNumber.length);
        numberBytesHandleN.put(priceNumber);
        numberBytesHandleN.put(priceBytes);
        numberBytesHandleN.put(flag);
        techList.transceive(numberBytesHandleN.array());

        //line6 头
        byte headLen5 = int2BytesArray(11)[0];
        byte[] headNumber5 = setDataNumber(headLen5);
        ByteBuffer numberBytesHandleMch = ByteBuffer.allocate(headNumber5.length + 11);
        numberBytesHandleMch.put(headNumber5);
        numberBytesHandleMch.put(new byte[] {});
        techList.transceive(numberBytesHandleMch.array());

        //line6 数据
        byte[] responseTimeBytes = responseTime.getBytes(Charset.forName(""));
        // The last data line carries responseTime.
        byte responseLen = int2BytesArray(responseTimeBytes.length + 1)[0];
        byte[] responseNumber = setDataNumber(responseLen);
        ByteBuffer numberBytesHandleMchBody = ByteBuffer.allocate(responseTimeBytes.length + 1 + responseNumber.length);
        numberBytesHandleMchBody.put(responseNumber);
        numberBytesHandleMchBody.put(responseTimeBytes);
        numberBytesHandleMchBody.put(flag);
        techList.transceive(numberBytesHandleMchBody.array());

        //开始执行
        byte endLen = int2BytesArray(6)[0];
        // Execute frame, sent after all line frames; the length byte is 6 and the buffer reserves
        // 7 bytes after the prefix.
        byte[] endNumber = setDataNumber(endLen);
        ByteBuffer endBuffer = ByteBuffer.allocate(7 + endNumber.length);
        endBuffer.put(endNumber);
        endBuffer.put(new byte[] {});
        techList.transceive(endBuffer.array());
    }


    /**
     * Each frame builder passes its length byte here, writes the returned array at the start of
     * its buffer and adds its length to the buffer size.
     */
    public static byte[] setDataNumber(byte data) {
        return new byte[] {};
    }

    /**
     * Sends a 19-byte template header and three header/data line pairs built from fixed literal
     * texts, with no execute frame, then shows the card's reply to the last data frame in a Toast.
     */
    public static void addTemplate(IsoDep techList,Context context) throws IOException {
        byte flag = 0x00;
        // All three line texts come from literals, not from the caller, so each run sends the same
        // template lines.
        byte[] cashierNameBytes = "".getBytes(Charset.forName(""));
        byte[] word1Bytes = "".getBytes(Charset.forName(""));
        byte[] word2Bytes = "".getBytes(Charset.forName(""));

        //模板头
        byte templateLen = int2BytesArray(19)[0];
        byte[] templateNumber = setDataNumber(templateLen);
        ByteBuffer addTemplate = ByteBuffer.allocate(templateNumber.length + 19);
        addTemplate.put(templateNumber);
        addTemplate.put(new byte[] {});
        techList.transceive(addTemplate.array());

        //line1
        byte headLen = int2BytesArray(11)[0];
        byte[] headNumber = setDataNumber(headLen);
        ByteBuffer setDataHead = ByteBuffer.allocate(headNumber.length + 11);
        setDataHead.put(headNumber);
        setDataHead.put(new byte[] {});
        Log.e("setDataTop1", byte2hex(techList.transceive(setDataHead.array())));

        // Same length rule as the other data frames: text bytes plus one for the separator.
        byte cashierLen = int2BytesArray(cashierNameBytes.length + 1)[0];
        byte[] cashierNumber = setDataNumber(cashierLen);
        ByteBuffer setData = ByteBuffer.allocate(cashierNameBytes.length + 1 + cashierNumber.length);
        setData.put(cashierNumber);
        setData.put(cashierNameBytes);
        setData.put(flag);
        byte[] transceiveNo = techList.transceive(setData.array());
        Log.e("setDataName", byte2hex(transceiveNo));

        //line2
        byte headLen1 = int2BytesArray(11)[0];
        byte[] headNumber1 = setDataNumber(headLen1);
        ByteBuffer setDataHead1 = ByteBuffer.allocate(headNumber1.length + 11);
        setDataHead1.put(headNumber1);
        setDataHead1.put(new byte[] {});
        techList.transceive(setDataHead1.array());

        byte word1Len = int2BytesArray(word1Bytes.length + 1)[0];
        byte[] word1Number = setDataNumber(word1Len);
        ByteBuffer word1Bytes1 = ByteBuffer.allocate(word1Bytes.length + 1 + word1Number.length);
        word1Bytes1.put(word1Number);
        word1Bytes1.put(word1Bytes);
        word1Bytes1.put(flag);
        techList.transceive(word1Bytes1.array());
        Log.e("setDataNumber22", byte2hex(setDataHead1.array()));

        //line3
        byte headLen3 = int2BytesArray(11)[0];
        byte[] headNumber3 = setDataNumber(headLen3);
        ByteBuffer setDataHead3 = ByteBuffer.allocate(headNumber3.length + 11);
        setDataHead3.put(headNumber3);
        setDataHead3.put(new byte[] {});
        techList.transceive(setDataHead3.array());

        byte word2Len = int2BytesArray(word2Bytes.length + 1)[0];
        byte[] word2Number = setDataNumber(word2Len);
        ByteBuffer transceiveWord2Bytes = ByteBuffer.allocate(word2Bytes.length + 1 + word2Number.length);
        transceiveWord2Bytes.put(word2Number);
        transceiveWord2Bytes.put(word2Bytes);
        transceiveWord2Bytes.put(flag);
        byte[] transceive3 = techList.transceive(transceiveWord2Bytes.array());

        // Logs the three encoded line texts as hex, one per line.
        Log.e("setDataPrice33", byte2hex(cashierNameBytes)+"\n" +byte2hex(word1Bytes) +"\n"+ byte2hex(word2Bytes));
        // Toast.makeText needs a thread with a Looper, such as the main thread, so this method
        // cannot end its run on a plain worker thread.
        Toast.makeText(context,byte2hex(transceive3),Toast.LENGTH_SHORT).show();

    }


    /**
     * Sends a template header of length 3, three header/data line pairs carrying head, word1 and
     * word2 in that order, then the execute frame.
     */
    public static void printAdd(IsoDep techList, String head, String word1, String word2) throws IOException {
        byte flag = 0x00;
        //模板头
        byte templateLen = int2BytesArray(3)[0];
        byte[] templateNumber = setDataNumber(templateLen);
        ByteBuffer addTemplate = ByteBuffer.allocate(templateNumber.length + 3);
        addTemplate.put(templateNumber);
        addTemplate.put(new byte[] {});
        techList.transceive(addTemplate.array());

        byte headLen = int2BytesArray(11)[0];
        byte[] headNumber = setDataNumber(headLen);
        ByteBuffer setDataHead = ByteBuffer.allocate(headNumber.length + 11);
        setDataHead.put(headNumber);
        setDataHead.put(new byte[] {});
        Log.e("setDataTop1", byte2hex(techList.transceive(setDataHead.array())));

        byte[] headBytes = head.getBytes(Charset.forName(""));
        byte headDataLen = int2BytesArray(headBytes.length + 1)[0];
        byte[] headDataNumber = setDataNumber(headDataLen);
        ByteBuffer setData = ByteBuffer.allocate(headBytes.length + 1 + headDataNumber.length);
        setData.put(headDataNumber);
        setData.put(headBytes);
        setData.put(flag);
        byte[] transceiveNo = techList.transceive(setData.array());
        Log.e("setDataName", byte2hex(transceiveNo));

        byte headLen1 = int2BytesArray(11)[0];
        byte[] headNumber1 = setDataNumber(headLen1);
        ByteBuffer setDataHead1 = ByteBuffer.allocate(headNumber1.length + 11);
        setDataHead1.put(headNumber1);
        setDataHead1.put(new byte[] {});
        techList.transceive(setDataHead1.array());

        byte[] word1Bytes = word1.getBytes(Charset.forName(""));
        byte word1Len = int2BytesArray(word1Bytes.length + 1)[0];
        byte[] word1Number = setDataNumber(word1Len);
        ByteBuffer word1Bytes1 = ByteBuffer.allocate(word1Bytes.length + 1 + word1Number.length);
        word1Bytes1.put(word1Number);
        word1Bytes1.put(word1Bytes);
        word1Bytes1.put(flag);
        techList.transceive(word1Bytes1.array());
        Log.e("setDataNumber22", byte2hex(setDataHead1.array()));

        byte headLen2 = int2BytesArray(11)[0];
        byte[] headNumber2 = setDataNumber(headLen2);
        ByteBuffer setDataHead2 = ByteBuffer.allocate(headNumber2.length + 11);
        setDataHead2.put(headNumber2);
        setDataHead2.put(new byte[] {});
        techList.transceive(setDataHead2.array());

        byte[] word2Bytes = word2.getBytes(Charset.forName(""));
        byte word2Len = int2BytesArray(word2Bytes.length + 1)[0];
        byte[] word2Number = setDataNumber(word2Len);
        ByteBuffer transceiveWord2Bytes = ByteBuffer.allocate(word2Bytes.length + 1 + word2Number.length);
        transceiveWord2Bytes.put(word2Number);
        transceiveWord2Bytes.put(word2Bytes);
        transceiveWord2Bytes.put(flag);
        techList.transceive(transceiveWord2Bytes.array());
        Log.e("setDataPrice33", byte2hex(setDataHead2.array()));

        //开始执行
        byte endLen = int2BytesArray(6)[0];
        // Execute frame built exactly as in setData; it must follow the last data frame.
        byte[] endNumber = setDataNumber(endLen);
        ByteBuffer transceive2 = ByteBuffer.allocate(7 + endNumber.length);
        transceive2.put(endNumber);
        transceive2.put(new byte[] {});
        techList.transceive(transceive2.array());

    }

    /**
     * Returns two lowercase hex digits per byte, in array order; an empty array gives an empty
     * string.
     */
    public static String byte2hex(byte[] b) {   //二进制转字符串
        StringBuilder sb = new StringBuilder();
        String tmp;
        for (byte value : b) {
            // Masking with 0xFF stops sign extension, so the byte -1 becomes "ff" rather than
            // "ffffffff".
            tmp = Integer.toHexString(value & 0xFF);
            // Pads single digits, so 0x0A becomes "0a" and every byte takes exactly two
            // characters.
            if (tmp.length() == 1) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
        }
        return sb.toString();
    }

    /**
     * Splits an int into four bytes in little-endian order; for 14 the result is {14, 0, 0, 0}.
     */
    public static byte[] int2BytesArray(int data) {
        byte[] b = new byte[4];
        for (int i = 0; i < b.length; i++) {
            // b ends up big-endian: i = 0 shifts by 24 bits, i = 3 by 0, and the cast keeps the
            // low 8 bits of each shift.
            b[i] = (byte) (data >> (3 - i) * 8);
        }

        // Reversing b makes bytes[0] the least significant byte, which is why callers read index 0
        // as a one-byte length.
        byte[] bytes = new byte[4];
        bytes[3] = b[0];
        bytes[2] = b[1];
        bytes[1] = b[2];
        bytes[0] = b[3];
        return bytes;
    }


    private String ProgramAnaly(byte[] data) {
        byte[] realdata = new byte[data.length];
        System.arraycopy(data, 0, realdata, 0, data.length);
        String realdatastr = new String(realdata);
        return realdatastr;
    }


    /**
     * Prints over ESC/POS: bill number centered in font B, request number left-aligned in font A,
     * then a single image with businessName, mchPrice, cashierName and mchId on the left and a QR
     * code of word2 on the right, followed by feeds.
     */
    public static void sendEscposData(CXComm comm, String billNo, String reqNo, String businessName, String mchPrice,
                                       String cashierName, String mchId, String word2) throws IOException {
        // All later commands go through this printer object, so it must be obtained and
        // initialized before any text or image is sent.
        CXEscpos printer = CXEscpos.getInstance(comm, 0);
        // 初始化打印机状态
        printer.InitializePrinter();
        // 打印缓冲器的数据
        printer.PrintAndLineFeed();
// 选择居中对齐
        printer.SelectJustification(CXEscpos.JUSTIFICATION.CENTER);
// 选择字体及打印模式
        printer.SelectPrintModes(CXEscpos.FONT.FONTB, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.OFF);
// 打印文本
        printer.Text(billNo + "\n");
        // 选择左对齐
        printer.SelectJustification(CXEscpos.JUSTIFICATION.LEFT);
// 切换字体及打印模式，打印文本
        printer.SelectPrintModes(CXEscpos.FONT.FONTA, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.ON, CXEscpos.ENABLE.OFF, CXEscpos.ENABLE.OFF);
        printer.Text(reqNo + "\n");
        // 选择左对齐
        printer.SelectJustification(CXEscpos.JUSTIFICATION.LEFT);
        try {
            // Encodes word2 as a 320x320 QR bitmap; an encoding failure throws WriterException,
            // handled below.
            Bitmap qrBitmap = CodeCreator.createQRCode(word2, 320, 320, null);
            // The four fields become one bitmap, one field per line at text size 36, wrapped to a
            // 280-pixel layout width.
            Bitmap txtBitmap = textAsBitmap(businessName + "\n" + mchPrice + "\n" + cashierName + "\n" + mchId + "\n", 36f );
            Log.e("", String.format("", txtBitmap.getWidth(), txtBitmap.getHeight()));
            // The QR is scaled to a square whose side is the text bitmap's height, so both parts
            // are the same height when joined.
            qrBitmap = zoomImg(qrBitmap, txtBitmap.getHeight(), txtBitmap.getHeight());
            Log.e("", String.format("", qrBitmap.getWidth(), qrBitmap.getHeight()));
            // Text on the left, QR on the right: text of 290x200 and a QR of 200x200 give a
            // 490x200 image.
            Bitmap bmp = twoBtmap2One1(txtBitmap, qrBitmap);
            Log.e("", String.format("", bmp.getWidth(), bmp.getHeight()));
            // The composed bitmap is passed to the printer with fixed size and position values and
            // bitmap mode MODE0.
            printer.Bitmap(600, 450, 380, 180, bmp, CXEscpos.BITMAP_MODE.MODE0.getValue());

        } catch (WriterException e) {
            // Rethrown unchecked, so a QR failure escapes a method that otherwise declares only
            // IOException, after the text lines have already been sent.
            throw new RuntimeException(e);
        }
        printer.PrintAndLineFeed();
        // Feeds three more lines after the image.
        printer.PrintAndFeedLines((byte) 3);
    }

    /**
     * 根据字符串生成位图
     */
    public static Bitmap textAsBitmap(String str, float textSize) {
        // Draws str in black on a white bitmap; the width is fixed by the layout, and the height
        // grows with the number of wrapped lines.
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(textSize);
        // Wraps at 280 pixels with a line spacing of 1.1 times and no extra spacing; the final
        // true adds font padding to the top and bottom lines.
        StaticLayout layout = new StaticLayout(str, textPaint, 280, Layout.Alignment.ALIGN_NORMAL, 1.1F, 0.0F, true);
        // The bitmap is 10 pixels wider than the layout, 290 pixels in all, and exactly as tall as
        // the layout.
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth() + 10, layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(10, 10);
        // drawColor fills the whole clip whatever the translation, so the ARGB bitmap gets an
        // opaque white background instead of a transparent one.
        canvas.drawColor(Color.WHITE);
        // The text is drawn offset 10 pixels right and down because of the earlier translate.
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * 图片合成
     */
    public static Bitmap twoBtmap2One1(Bitmap first, Bitmap second) {
        // The result is as wide as both inputs side by side and as tall as first, using first's
        // config.
        int width = first.getWidth() + second.getWidth();
        // If second is taller than first, the rows below first's height are cut off, which is why
        // the caller scales the QR to the text height first.
        Bitmap result = Bitmap.createBitmap(width, first.getHeight(), first.getConfig());

        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, new Matrix(), null);
        // second starts at x equal to first's width and y 0, directly right of first with no gap.
        canvas.drawBitmap(second, first.getWidth(), 0, null);

        return result;
    }


    /**
     * Scales bm to exactly newWidth by newHeight with separate factors per axis, so the aspect
     * ratio changes when they differ from the source's.
     */
    public static Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
        Matrix matrix = null;
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        // Example: a 320x320 QR scaled to 200x200 gives factors of 0.625 on both axes.
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        Bitmap newbm = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
        return newbm;
    }

}
