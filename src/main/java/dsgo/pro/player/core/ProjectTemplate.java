/*
 * Holds a project template's id and name, set once in the constructor and exposed through
 * read-only getters.
 */
package dsgo.pro.player.core;

public class ProjectTemplate {

    private String _id;
    private String _name;

    public String id() {
        return _id;
    }

    public String name() {
        return _name;
    }

    public ProjectTemplate(String id, String name) {
        _id = id;
        _name = name;
    }
}
