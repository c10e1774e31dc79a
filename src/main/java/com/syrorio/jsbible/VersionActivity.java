/*
 * Shows a fixed, hard-coded change history in a text view and closes the screen when its return
 * button is pressed. onCreate sets the layout, looks up the text view and button, registers this
 * activity as the button's click listener, then builds the whole history in one StringBuffer and
 * sets it on the text view once. onClick ends the activity only when the click comes from the
 * return button.
 */
package com.syrorio.jsbible;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * The activity is its own click listener, so the single onClick below handles every view
 * registered with it.
 */
public class VersionActivity extends Activity implements View.OnClickListener {
	TextView historyText; // 버전이력 텍스트
	Button returnBtn;     // 돌아가기 버튼
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById lookups below, or they cannot find these
		// views.
		setContentView(R.layout.activity_version);
		
		setTitle("버전별 내용확인"); // 제목설정
		
		historyText = (TextView)findViewById(R.id.versionHistoryText);
		returnBtn = (Button)findViewById(R.id.verReturnBtn);
		
		// Without this registration, taps on the return button would never reach onClick.
		returnBtn.setOnClickListener(this);
		
		// Entries run newest first. Each block is a version header followed by dash-prefixed
		// items, each ending in one newline, with a blank line (two newlines) before the next
		// header.
		StringBuffer strBuf = new StringBuffer();
		strBuf.append("")
		.append("이후 수정 예정 사항").append("\n")
		.append("- 개선사항 요청 메일대로 최대한 반영예정").append("\n\n")
		.append("v2.11").append("\n")
		.append("- 기존 DB 마이그레이션되지 않는 문제 수정").append("\n\n")
		.append("v2.10").append("\n")
		.append("- 성경 초기화 시에 1독, 형광펜, 즐겨찾기, 폰트 각각 초기화 가능하도록 수정").append("\n")
		.append("- 초기 아이콘 비율 수정").append("\n")
		.append("- 말씀 데이터 전체 변경에 따른 DB구조 변경 (사용자1님)").append("\n")
		.append("- 말씀 오류 수정 ").append("\n")
		.append("(사용자2, 사용자3, 사용자4, 사용자5, 사용자6, 사용자7, 사용자8, 사용자9, 사용자10, 사용자11, 사용자12, 사용자13, 사용자14, 사용자15, 사용자16, 사용자17, 사용자18, 사용자19 님) ").append("\n\n")
		.append("v2.05").append("\n")
		.append("- 배경화면 설정 가능하도록 수정, 성경 약어 표시 추가").append("\n")
		.append("- 요한계시록1장, 베드로전서1장, 히브리서2장, 누가복음19장, 에스겔36장 오류 수정(사용자20님)").append("\n")
		.append("- 미가 3장, 마태복음27장 오류 수정(사용자21님, 사용자22님)").append("\n")
		.append("- 시편 119편 복사 오류 수정(사용자23님, 사용자24님) ").append("\n\n")
		.append("v2.04").append("\n")
		.append("- 프로그램 업데이트 시 정상적으로 기존내용 업데이트 못하는 문제수정(사용자25님) ").append("\n\n")
		.append("v2.03").append("\n")
		.append("- 사도행전 주석 오류 수정(사용자26님)").append("\n")
		.append("- 출애굽기 28장, 39장 말씀누락 부분 추가(사용자27, 사용자28님)").append("\n\n")
		.append("v2.02").append("\n")
		.append("- 형광펜기능사용시 특정 버전에서 다운되는 문제 추가 수정").append("\n\n")
		.append("v2.01").append("\n")
		.append("- 형광펜기능사용시 특정 버전에서 다운되는 문제수정\n")
		.append("  (하드웨어가속이 켜있지 않은 경우는 형광펜이 아닌 컬러만 변경하도록)").append("\n\n")
		.append("v2.0").append("\n")
		.append("- 형광펜기능 추가").append("\n")
		.append("- 북마크기능 추가").append("\n")
		.append("- 오타 수정 : 사용자29, 사용자30, 사용자31, 사용자32, 사용자33님 신고사항").append("\n\n")
		.append("v1.10").append("\n")
		.append("- 여러 절 복사 되도록 수정 - 사용자34, 사용자35님 요청사항").append("\n\n")
		.append("v1.06").append("\n")
		.append("- 성경 오타 수정 : 사용자36, 사용자37, 사용자38, 사용자39, 사용자40, 사용자41님 신고사항").append("\n")
		.append("- 성경 읽는 부분에서 화면 켜짐 유지되도록 변경 - 사용자42, 사용자43님 요청사항").append("\n\n")
		.append("v1.05").append("\n")
		.append("- 성경읽기모드의 배경색/글씨크기 아이콘 위치 조절 및 변경 - 사용자44님 요청사항").append("\n\n")
		.append("v1.04").append("\n")
		.append("- 성경일독 모드에서도 글씨크기 및 배경색 변경가능하도록 적용").append("\n")
		.append("- 역대상 10장에 9장 내용 중복으로 들어간 부분 수정 - 사용자45님 요청사항").append("\n\n")
		.append("v1.03").append("\n")
		.append("- 글씨크기 5단계 / 배경 및 글씨 색 5단계 변경가능하도록 적용").append("\n")
		.append("- 말씀 절과 절 사이 간격 조정").append("\n\n")
		.append("v1.02").append("\n")
		.append("- 구약의 특정 인물 및 특정 지명이 ?로 보이는 문제 수정").append("\n")
		.append("- 버전 히스토리보기 메뉴 추가").append("\n\n")
		.append("v1.01").append("\n")
		.append("- 이전 장이나 다음 장으로 이동시에 리스트의 처음부분이 나타나도록 수정").append("\n\n")
		.append("v1.00").append("\n")
		.append("- 최초 버전").append("\n")
		.append("\n");
		
		// The text is set only here, once per creation of the activity.
		historyText.setText(strBuf.toString());
	}

	@Override
	public void onClick(View v) {
		// The id check means any other view routed to this listener is ignored.
		if (v.getId() == R.id.verReturnBtn) {
			// finish closes this activity and removes it from the back stack.
			finish();
		}
	}
}
