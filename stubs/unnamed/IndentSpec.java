// Stands in for Compose's TextIndent (first line and rest indents); only passed along.
package unnamed;

public final class IndentSpec {
}
