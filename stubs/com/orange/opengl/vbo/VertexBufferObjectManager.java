// Stand-in for the Orange engine.
package com.orange.opengl.vbo;

public class VertexBufferObjectManager {
}
