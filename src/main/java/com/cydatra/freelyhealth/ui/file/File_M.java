package com.cydatra.freelyhealth.ui.file;

/**
 * A file of a report: its type and its path; its title is the file's name.
 */
public class File_M {
    private String fileType;
    private String filePath;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The part of the path after its last '/', or null without a path.
     */
    public String getFileTitle() {
        if (filePath == null) {
            return null;
        }
        return filePath.substring(filePath.lastIndexOf('/') + 1);
    }
}
