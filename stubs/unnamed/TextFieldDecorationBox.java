// Stands in for foundation's text field decoration box.
package unnamed;

public interface TextFieldDecorationBox {
}
