// Stand-in for the Bluetooth printer SDK (site.cyrero.lib), which no registry serves: only the
// members the app calls, written from its calls.
package site.cyrero.lib

import java.io.IOException

/** A link to a printer that takes bytes. */
abstract class CXComm {
    @Throws(IOException::class)
    abstract fun write(data: ByteArray)
}
