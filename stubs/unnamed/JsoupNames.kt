// Stands in for R8-shrunk org.jsoup types (f3c Jsoup, yx6 Document, bq7 Element): wrappers handing on to jsoup.
@file:Suppress("ClassName", "FunctionName", "unused")

package unnamed

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

object f3c {
    @JvmStatic fun m(html: String) = yx6(Jsoup.parse(html))
}

/** Document: r3 outputSettings (s prettyPrint), E2 select (U remove), c3 body (W1 html). */
class yx6(@JvmField val d: Document) {
    fun r3() = a(d.outputSettings())
    fun E2(cssQuery: String) = b(d.select(cssQuery))
    fun c3() = c(d.body())

    class a(private val s: Document.OutputSettings) {
        fun s(prettyPrint: Boolean) = s.prettyPrint(prettyPrint)
    }

    class b(private val e: Elements) {
        fun U() = e.remove()
    }

    class c(private val e: Element) {
        fun W1(): String = e.html()
    }
}

/** Element: R2 sets its text, X gives what it holds as HTML (its text with markup characters as entities, lines kept). */
class bq7(tag: String) : Element(tag) {
    fun R2(text: String) = apply { text(text) }
    fun X(): String = org.jsoup.nodes.Entities.escape(wholeText())
}
