// Stand-in for zxinglibrary (com.yzq.zxinglibrary), which no registry serves: only the members the
// app calls, written from its calls, on the served zxing core.
package com.yzq.zxinglibrary.android

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * The scan screen, with no camera: the code's text is typed in (确定), or a picture holding a code
 * is chosen (相册) and decoded with zxing. The text goes back as a RESULT_OK with the extra
 * "codedContent"; back leaves with RESULT_CANCELED.
 */
class CaptureActivity : Activity() {
    private lateinit var input: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        input = EditText(this).apply { hint = "输入码内容" }
        val ok = Button(this).apply {
            text = "确定"
            setOnClickListener { if (input.text.isNotEmpty()) finishWith(input.text.toString()) }
        }
        val album = Button(this).apply {
            text = "相册"
            setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(input); addView(ok); addView(album)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null) return
        val text = decode(uri)
        if (text != null) finishWith(text) else Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show()
    }

    private fun decode(uri: Uri): String? = runCatching {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true, DecodeHintType.CHARACTER_SET to "UTF-8")).text
    }.getOrNull()

    private fun finishWith(text: String) {
        setResult(RESULT_OK, Intent().putExtra("codedContent", text))
        finish()
    }

    private companion object {
        const val PICK_IMAGE = 1
    }
}
