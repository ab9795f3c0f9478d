// Stands in for androidx.compose.ui.graphics.vector.PathBuilder as icon files call it without import: the readable names and R8's letters (as yyg), handed on to the real builder.
package unnamed;

import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

/**
 * Every method here returns void, whereas Compose's PathBuilder returns the builder itself from
 * each path command, so path calls cannot be chained and must be made one statement at a time.
 */
public class PathBuilder {
    private final androidx.compose.ui.graphics.vector.PathBuilder p = new androidx.compose.ui.graphics.vector.PathBuilder();

    public List<PathNode> getNodes() { return p.getNodes(); }
    public void close() { p.close(); }
    public void moveTo(float x, float y) { p.moveTo(x, y); }
    public void moveToRelative(float x, float y) { p.moveToRelative(x, y); }
    public void lineTo(float x, float y) { p.lineTo(x, y); }
    public void lineToRelative(float x, float y) { p.lineToRelative(x, y); }
    public void horizontalLineTo(float x) { p.horizontalLineTo(x); }
    public void horizontalLineToRelative(float x) { p.horizontalLineToRelative(x); }
    public void verticalLineTo(float y) { p.verticalLineTo(y); }
    public void verticalLineToRelative(float y) { p.verticalLineToRelative(y); }
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { p.curveTo(x1, y1, x2, y2, x3, y3); }
    public void curveToRelative(float x1, float y1, float x2, float y2, float x3, float y3) { p.curveToRelative(x1, y1, x2, y2, x3, y3); }
    public void relativeCurveTo(float x1, float y1, float x2, float y2, float x3, float y3) { curveToRelative(x1, y1, x2, y2, x3, y3); }
    public void reflectiveCurveTo(float x1, float y1, float x2, float y2) { p.reflectiveCurveTo(x1, y1, x2, y2); }
    public void reflectiveCurveToRelative(float x1, float y1, float x2, float y2) { p.reflectiveCurveToRelative(x1, y1, x2, y2); }
    public void arcToRelative(float a, float b, float t, boolean large, boolean sweep, float x, float y) { p.arcToRelative(a, b, t, large, sweep, x, y); }

    public void b(float a, float b, float t, boolean large, boolean sweep, float x, float y) { arcToRelative(a, b, t, large, sweep, x, y); }
    public void c() { close(); }
    public void d(float x1, float y1, float x2, float y2, float x3, float y3) { curveTo(x1, y1, x2, y2, x3, y3); }
    public void e(float x1, float y1, float x2, float y2, float x3, float y3) { curveToRelative(x1, y1, x2, y2, x3, y3); }
    public List<PathNode> f() { return getNodes(); }
    public void g(float x) { horizontalLineTo(x); }
    public void h(float x) { horizontalLineToRelative(x); }
    public void i(float x, float y) { lineTo(x, y); }
    public void j(float x, float y) { lineToRelative(x, y); }
    public void k(float x, float y) { moveTo(x, y); }
    public void l(float x, float y) { moveToRelative(x, y); }
    public void o(float x1, float y1, float x2, float y2) { reflectiveCurveTo(x1, y1, x2, y2); }
    public void p(float x1, float y1, float x2, float y2) { reflectiveCurveToRelative(x1, y1, x2, y2); }
    public void s(float y) { verticalLineTo(y); }
    public void t(float y) { verticalLineToRelative(y); }
}
