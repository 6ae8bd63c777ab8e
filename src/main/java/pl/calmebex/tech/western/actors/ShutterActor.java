/*
 * Builds a full-screen actor that takes no touch input. Its constructor compiles a shader pair
 * that darkens the screen edges and tints colours toward sepia. draw draws nothing itself: it
 * installs the shader on the SpriteBatch and sets the resolution uniform to the current screen
 * size. Because SpriteBatch keeps the shader it was given, sprites the batch draws after this
 * actor pass through the effect.
 */
package pl.calmebex.tech.western.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Logger;

import pl.calmebex.tech.western.game.WesternGame;

public class ShutterActor extends Actor{
	ShaderProgram shader;
	WesternGame game;
	/**
	 * Set to ERROR level in the constructor, so only error messages from this logger are output.
	 */
	Logger log = new Logger("Tworze shader");
	boolean isDone = false;
	float time = 0;
	int i = 0;
	
	 /**
	  * Uses SpriteBatch's standard attribute names and its u_projTrans matrix. It passes colour
	  * and texture coordinates through unchanged and projects the position.
	  */
	 final String VERT =
			"attribute vec4 a_position;\n" +
			"attribute vec4 a_color;\n" +
			"attribute vec2 a_texCoord0;\n" +
			"uniform mat4 u_projTrans;\n" +
			" \n" +
			"varying vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"void main() {\n" +
				"\tvColor = a_color;\n" +
				"\tvTexCoord = a_texCoord0;\n" +
				"\tgl_Position =  u_projTrans * a_position;\n" +
			"}";  

	 /**
	  * The vignette measures distance from the screen centre in 0..1 screen units. smoothstep from
	  * 0.75 down to 0.30 gives 1 at or inside 0.30 and 0 at or beyond 0.75. A corner lies at about
	  * 0.707, giving about 0.03, so after the 50% mix the corner keeps about 51% of its brightness
	  * while the centre is unchanged. The result is then blended 75% toward a gray value scaled by
	  * the sepia weights.
	  */
	 final String FRAG =
			//GLES2 precision specifiers
			"#ifdef GL_ES\n" + 
			"#define LOWP lowp\n" +
			"precision mediump float;\n" +
			"#else\n" +
			"#define LOWP \n" +
			"#endif\n" +
			"//texture 0\n" +
			"uniform sampler2D u_texture;\n" +
			"\n" +
			"//our screen resolution, set from Java whenever the display is resized\n" +
			"uniform vec2 resolution;\n" +
			"\n" +
			"//\"in\" attributes from our vertex shader\n" +
			"varying LOWP vec4 vColor;\n" +
			"varying vec2 vTexCoord;\n" +
			"\n" +
			"//RADIUS of our vignette, where 0.5 results in a circle fitting the screen\n" +
			"const float RADIUS = 0.75;\n" +
			"\n" +
			"//softness of our vignette, between 0.0 and 1.0\n" +
			"const float SOFTNESS = 0.45;\n" +
			"\n" +
			"//sepia colour, adjust to taste\n" +
			"const vec3 SEPIA = vec3(1.2, 1.0, 0.8); \n" +
			"\n" +
			"void main() {\n" +
			"\t//sample our texture\n" +
			"\tvec4 texColor = texture2D(u_texture, vTexCoord);\n" +
			"\t\t\n" +
			"\t//1. VIGNETTE\n" +
			"\t\n" +
			"\t//determine center position\n" +
			"\tvec2 position = (gl_FragCoord.xy / resolution.xy) - vec2(0.5);\n" +
			"\t\n" +
			"\t//determine the vector length of the center position\n" +
			"\tfloat len = length(position);\n" +
			"\t\n" +
			"\t//use smoothstep to create a smooth vignette\n" +
			"\tfloat vignette = smoothstep(RADIUS, RADIUS-SOFTNESS, len);\n" +
			"\t\n" +
			"\t//apply the vignette with 50% opacity\n" +
			"\ttexColor.rgb = mix(texColor.rgb, texColor.rgb * vignette, 0.5);\n" +
			"\t\t\n" +
			"\t//2. GRAYSCALE\n" +
			"\t\n" +
			"\t//convert to grayscale using NTSC conversion weights\n" +
			"\tfloat gray = dot(texColor.rgb, vec3(0.299, 0.587, 0.114));\n" +
			"\t\n" +
			"\t//3. SEPIA\n" +
			"\t\n" +
			"\t//create our sepia tone from some constant value\n" +
			"\tvec3 sepiaColor = vec3(gray) * SEPIA;\n" +
			"\t\t\n" +
			"\t//again we'll use mix so that the sepia effect is at 75%\n" +
			"\ttexColor.rgb = mix(texColor.rgb, sepiaColor, 0.75);\n" +
			"\t\t\n" +
			"\t//final colour, multiplied by vertex colour\n" +
			"\tgl_FragColor = texColor * vColor;\n" +
			"}";
	 
	public ShutterActor(WesternGame game) {
		this.game = game;
		setVisible(true);
		// Covers the screen size as it is at construction time.
		setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		 log.setLevel(Logger.ERROR);
		 // This static flag affects every ShaderProgram. With it off, setting a uniform that the
		 // compiled program lacks is ignored instead of throwing.
		 ShaderProgram.pedantic = false; // disable strict checking
		 shader = new ShaderProgram(VERT, FRAG);
		 System.out.println("JESTEM W SHADER!");
		 // The log is printed whenever it has text, so compiler warnings show up even when
		 // compilation succeeds; failures are also sent to stdout and the error logger.
		 if (shader.getLog().length() != 0) {
			 Gdx.app.log("ShaderLog", shader.getLog());
		 }
		 if (!shader.isCompiled()) {
			 // shader failed to compile; deal with it
			 System.out.println(shader.getLog());
			log.error(shader.getLog());
		 }
		 // Disabled so this full-screen overlay does not take touches meant for actors beneath it.
		 setTouchable(Touchable.disabled);
	}
	
	 @Override
	public void draw(SpriteBatch batch, float parentAlpha) {
	   batch.setShader(shader);

	   // Standard alpha blending: source weighted by its alpha, destination by one minus that
	   // alpha.
	   Gdx.gl20.glBlendFunc(GL20.GL_SRC_ALPHA,  GL20.GL_ONE_MINUS_SRC_ALPHA);

	   // The resolution uniform is reset each frame from the live screen size, so the vignette's
	   // centre matches the current screen.
	   shader.begin();
	   //set our uniforms
	   shader.setUniformf("resolution", Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	 }
}
