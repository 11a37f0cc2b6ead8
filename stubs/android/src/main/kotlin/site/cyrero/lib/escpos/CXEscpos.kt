// Stand-in for the Bluetooth printer SDK (site.cyrero.lib), which no registry serves: only the
// members the app calls, written from its calls.
package site.cyrero.lib.escpos

import android.graphics.Bitmap
import android.graphics.Color
import site.cyrero.lib.CXComm
import java.io.ByteArrayOutputStream
import java.nio.charset.Charset

/** Writes ESC/POS commands to a printer link; text goes in GBK, as Chinese printers read it. */
@Suppress("FunctionName")
class CXEscpos private constructor(private val comm: CXComm) {
    enum class JUSTIFICATION { LEFT, CENTER }
    enum class FONT { FONTA, FONTB }
    enum class ENABLE { ON, OFF }
    enum class BITMAP_MODE(val value: Int) { MODE0(0) }

    /** ESC @ */
    fun InitializePrinter() = write(0x1B, 0x40)

    /** LF */
    fun PrintAndLineFeed() = write(0x0A)

    /** ESC d n */
    fun PrintAndFeedLines(lines: Byte) = write(0x1B, 0x64, lines.toInt())

    /** ESC a n */
    fun SelectJustification(justification: JUSTIFICATION) = write(0x1B, 0x61, justification.ordinal)

    /** ESC ! n: font B, bold, double height, double width and underline as its bits. */
    fun SelectPrintModes(font: FONT, bold: ENABLE, doubleHeight: ENABLE, doubleWidth: ENABLE, underline: ENABLE) {
        var n = if (font == FONT.FONTB) 1 else 0
        if (bold == ENABLE.ON) n = n or 0x08
        if (doubleHeight == ENABLE.ON) n = n or 0x10
        if (doubleWidth == ENABLE.ON) n = n or 0x20
        if (underline == ENABLE.ON) n = n or 0x80
        write(0x1B, 0x21, n)
    }

    fun Text(text: String) = comm.write(text.toByteArray(Charset.forName("GBK")))

    /**
     * GS v 0: the picture scaled to width × height dots (no larger than the paper's paperWidth ×
     * paperHeight), one bit a dot, dark where it is darker than mid grey.
     */
    fun Bitmap(paperWidth: Int, paperHeight: Int, width: Int, height: Int, bitmap: Bitmap, mode: Int) {
        val w = minOf(width, paperWidth)
        val h = minOf(height, paperHeight)
        val scaled = Bitmap.createScaledBitmap(bitmap, w, h, true)
        val rowBytes = (w + 7) / 8
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x1D, 0x76, 0x30, mode.toByte(), rowBytes.toByte(), (rowBytes shr 8).toByte(), h.toByte(), (h shr 8).toByte()))
        for (y in 0 until h) for (bx in 0 until rowBytes) {
            var b = 0
            for (bit in 0 until 8) {
                val x = bx * 8 + bit
                if (x >= w) continue
                val p = scaled.getPixel(x, y)
                val grey = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
                if (Color.alpha(p) > 127 && grey < 128) b = b or (0x80 shr bit)
            }
            out.write(b)
        }
        comm.write(out.toByteArray())
    }

    private fun write(vararg bytes: Int) = comm.write(ByteArray(bytes.size) { bytes[it].toByte() })

    companion object {
        /** A writer on the link; the type is the printer model, and every model speaks the same ESC/POS here. */
        @JvmStatic
        fun getInstance(comm: CXComm, type: Int) = CXEscpos(comm)
    }
}
