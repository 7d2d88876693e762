package unnamed;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's vector PathBuilder: keeps the path commands in order (SVG letters, as text). Nothing is drawn.
public class PathBuilder {
    public final List<String> nodes = new ArrayList<>();
    /** The same list, as ComposeUtil reads it. */
    public final List<String> a = nodes;

    private PathBuilder add(char command, float... values) {
        StringBuilder out = new StringBuilder().append(command);
        for (float v : values) out.append(' ').append(v);
        nodes.add(out.toString());
        return this;
    }

    public PathBuilder moveTo(float x, float y) {
        return add('M', x, y);
    }

    public PathBuilder lineTo(float x, float y) {
        return add('L', x, y);
    }

    public PathBuilder lineToRelative(float dx, float dy) {
        return add('l', dx, dy);
    }

    public PathBuilder horizontalLineTo(float x) {
        return add('H', x);
    }

    public PathBuilder horizontalLineToRelative(float dx) {
        return add('h', dx);
    }

    public PathBuilder verticalLineTo(float y) {
        return add('V', y);
    }

    public PathBuilder verticalLineToRelative(float dy) {
        return add('v', dy);
    }

    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        return add('C', x1, y1, x2, y2, x3, y3);
    }

    public PathBuilder curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        return add('c', dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public PathBuilder reflectiveCurveTo(float x2, float y2, float x3, float y3) {
        return add('S', x2, y2, x3, y3);
    }

    public PathBuilder reflectiveCurveToRelative(float dx2, float dy2, float dx3, float dy3) {
        return add('s', dx2, dy2, dx3, dy3);
    }

    public PathBuilder close() {
        return add('Z');
    }


}
