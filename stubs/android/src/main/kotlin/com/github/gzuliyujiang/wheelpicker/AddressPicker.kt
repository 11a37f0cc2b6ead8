// Stand-in for AndroidPicker (com.github.gzuliyujiang), which no registry serves: only the members
// the app calls, written from its calls.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener
import com.github.gzuliyujiang.wheelpicker.entity.AddressEntity
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity
import org.json.JSONArray
import org.json.JSONObject

/**
 * A dialog with one wheel each for province, city and county (mode 0; any other mode shows
 * province and city only), filled from the asset [ASSET]: a JSON array of provinces
 * `{"code", "name", "cities": [{"code", "name", "counties": [{"code", "name"}]}]}`. Choosing a
 * province or city refills the wheels below it; 确定 hands the chosen entities to the listener.
 */
class AddressPicker(activity: Activity) : Dialog(activity) {
    private var mode = 0
    private var defaults = arrayOfNulls<Any>(3)
    private var listener: OnAddressPickedListener? = null
    private val wheels = Array(3) { NumberPicker(activity) }
    private val provinces by lazy {
        val json = context.assets.open(ASSET).bufferedReader().use { it.readText() }
        JSONArray(json).objects().map { p ->
            ProvinceEntity().from(p).apply {
                cities = p.optJSONArray("cities").objects().map { c ->
                    CityEntity().from(c).apply {
                        counties = c.optJSONArray("counties").objects().map { CountyEntity().from(it) }
                    }
                }
            }
        }
    }

    fun setAddressMode(mode: Int) {
        this.mode = mode
    }

    /** Selects the regions with these names (a name not found leaves the first one selected). */
    fun setDefaultValue(province: Any?, city: Any?, county: Any?) {
        defaults = arrayOf(province, city, county)
        if (isShowing) fill(0)
    }

    fun setOnAddressPickedListener(listener: OnAddressPickedListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val levels = if (mode == 0) 3 else 2
        val row = LinearLayout(context)
        for (level in 0 until levels) {
            row.addView(wheels[level], LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            wheels[level].setOnValueChangedListener { _, _, _ -> if (level < 2) fill(level + 1, arrayOfNulls(3)) }
        }
        val cancel = Button(context).apply { text = "取消"; setOnClickListener { dismiss() } }
        val ok = Button(context).apply {
            text = "确定"
            setOnClickListener {
                listener?.onAddressPicked(
                    picked(0) as ProvinceEntity?, picked(1) as CityEntity?,
                    if (levels == 3) picked(2) as CountyEntity? else null
                )
                dismiss()
            }
        }
        val bar = LinearLayout(context).apply { addView(cancel); addView(ok) }
        setContentView(LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(bar); addView(row) })
        fill(0)
    }

    private fun items(level: Int): List<AddressEntity> = when (level) {
        0 -> provinces
        1 -> provinces.getOrNull(wheels[0].value)?.cities.orEmpty()
        else -> (items(1).getOrNull(wheels[1].value) as CityEntity?)?.counties.orEmpty()
    }

    private fun picked(level: Int) = items(level).getOrNull(wheels[level].value)

    /** Refills the wheels from [from] down, selecting the wanted names. */
    private fun fill(from: Int, wanted: Array<Any?> = defaults) {
        for (level in from..2) {
            val names = items(level).map { it.name.orEmpty() }.ifEmpty { listOf("") }
            wheels[level].run {
                displayedValues = null
                minValue = 0
                maxValue = names.size - 1
                displayedValues = names.toTypedArray()
                value = names.indexOf(wanted[level]?.toString()).coerceAtLeast(0)
            }
        }
    }

    private fun JSONArray?.objects(): List<JSONObject> =
        if (this == null) emptyList() else (0 until length()).map { getJSONObject(it) }

    private fun <T : AddressEntity> T.from(json: JSONObject) = apply {
        code = json.optString("code")
        name = json.optString("name")
    }

    companion object {
        const val ASSET = "china_address.json"
    }
}
