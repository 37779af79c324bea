/*
 * Holds a row, a column and a non-null name as an immutable value, comparing and hashing all three
 * fields together and building a labelled text form of them.
 */
package app.grid.fragment;

import app.adapter.list.bind.StringDecoder;

public final class StringUtils {
    public final int row;
    public final int column;
    public final String name;

    public StringUtils(int row, int column, String name) {
        // A null name is rejected here, so hashCode can call name.hashCode without its own null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNull(name, StringDecoder.jpegQuality(""));
        this.row = row;
        this.column = column;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getRow() {
        return this.row;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StringUtils)) {
            return false;
        }
        StringUtils stringUtils = (StringUtils) other;
        // Fields are compared row first, then column, then name, and the check stops at the first
        // mismatch.
        if (this.row != stringUtils.row) {
            return false;
        }
        if (this.column != stringUtils.column) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, stringUtils.name)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For row 1, column 2 and name "a" (hash 97) this is (1*31+2)*31+97 = 1120, and overflow
        // wraps in int arithmetic.
        return ((this.row * 31) + this.column) * 31 + this.name.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder defaultValueOutput = new StringBuilder();
        // Each field follows a label from StringDecoder, and the text ends with a closing
        // parenthesis.
        defaultValueOutput.append(StringDecoder.jpegQuality(""));
        defaultValueOutput.append(this.row);
        defaultValueOutput.append(StringDecoder.jpegQuality(""));
        defaultValueOutput.append(this.column);
        defaultValueOutput.append(StringDecoder.jpegQuality(""));
        defaultValueOutput.append(this.name);
        defaultValueOutput.append(")");
        return defaultValueOutput.toString();
    }
}
