/*
 * Wraps a FileOutputOptions, stores the same reference in both fields, and delegates equals and
 * hashCode to it.
 */
package unnamed;

public final class FileOutputOptionsWrapper {
    public final FileOutputOptions options;
    public final FileOutputOptions rawOptions;

    public FileOutputOptionsWrapper(FileOutputOptions fileOutputOptions) {
        this.rawOptions = fileOutputOptions;
        this.options = fileOutputOptions;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FileOutputOptionsWrapper)) {
            return false;
        }
        FileOutputOptions otherOptions = ((FileOutputOptionsWrapper)object).options;
        return this.options.equals(otherOptions);
    }

    @Override
    public final int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public final String toString() {
        // replaceFirst reads its pattern as a regex, but these are plain letters, so the match is
        // literal. "FileOutputOptionsInternal{...}" becomes "FileOutputOptions{...}", and strings
        // without it pass through unchanged.
        return this.options.toString().replaceFirst("FileOutputOptionsInternal", "FileOutputOptions");
    }
}
