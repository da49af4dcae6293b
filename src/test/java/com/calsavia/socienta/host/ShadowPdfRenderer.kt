// A stand-in for Android's PDF engine, which Robolectric lacks (PdfRenderer is native on a
// device): a one-page document that renders as a blank page, so the app's PDF viewers (the
// Pdf-Viewer library's views) run as they are. Registered for every run in robolectric.properties.
package com.calsavia.socienta.host

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject lateinit var real: PdfRenderer
    @Implementation fun __constructor__(input: ParcelFileDescriptor) {}
    @Implementation fun getPageCount(): Int = 1
    @Implementation fun openPage(index: Int): PdfRenderer.Page =
        Shadow.newInstance(PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType), arrayOf(real, index))
    @Implementation fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfPage {
    @Implementation fun __constructor__(renderer: PdfRenderer, index: Int) {}
    @Implementation fun getWidth(): Int = 595
    @Implementation fun getHeight(): Int = 842
    @Implementation fun getIndex(): Int = 0
    @Implementation fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}
    @Implementation fun close() {}
}
