/*
 * Plain holder of one public long per Java keyword, with no logic of its own; each field stays
 * zero until some caller assigns it, and nothing here fills them in.
 */
package app.ui;

public class KeywordIds {
	public long ifId;
	public long elseId;
	public long newId;
	public long doId;
	public long caseId;
	public long switchId;
	public long forId;
	public long whileId;
	public long breakId;
	public long tryId;
	public long catchId;
	public long finallyId;
	public long throwId;
	public long throwsId;
	public long gotoId;
	public long publicId;
	public long staticId;
	public long finalId;
	public long extendsId;
	public long importId;
	public long classId;
	public long constId;
	public long nativeId;
	public long returnId;
	public long superId;
	public long thisId;
	public long defaultId;
}
